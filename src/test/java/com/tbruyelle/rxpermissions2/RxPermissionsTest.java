package com.tbruyelle.rxpermissions2;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxPermissionsTest {

  @Test
  public void grantedAtOnceElseTheUsersAnswer() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    shadowOf(activity.getApplication()).grantPermissions(CAMERA);
    RxPermissions permissions = new RxPermissions(activity);
    List<Boolean> got = new ArrayList<>();

    permissions.request(CAMERA).subscribe(got::add);
    assertEquals(Arrays.asList(true), got);

    got.clear();
    permissions.request(CAMERA, RECORD_AUDIO).subscribe(got::add);
    assertEquals(Arrays.asList(), got);
    ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
    shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {RECORD_AUDIO})
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_DENIED}));
    assertEquals(Arrays.asList(false), got);
  }
}
