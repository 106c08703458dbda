// Replacement for RxPermissions (com.tbruyelle.rxpermissions2, not served here): asks the Activity
// for runtime permissions through a headless fragment and emits the answers. Must be used on the
// main thread.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * This asks the Activity even below Android 6, where Activity has no checkSelfPermission; the
     * library answers true there without asking.
     */
    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits once, after the user has answered: true only if every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /**
     * Emits one Permission per name. Those already granted are emitted at once; the others are
     * asked for together and emitted when the answer comes.
     */
    public Observable<Permission> requestEach(String... permissions) {
        // Given no names, this emits nothing and request then gives true; the library throws
        // IllegalArgumentException instead.
        return Observable.defer(() -> {
            RxPermissionsFragment fragment = getFragment();
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String permission : permissions) {
                if (isGranted(permission)) {
                    answers.add(Observable.just(new Permission(permission, true)));
                    continue;
                }
                PublishSubject<Permission> subject = fragment.pending.get(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.pending.put(permission, subject);
                    toAsk.add(permission);
                }
                answers.add(subject);
            }
            if (!toAsk.isEmpty()) {
                fragment.ask(toAsk.toArray(new String[0]));
            }
            return Observable.merge(answers);
        });
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Headless fragment that receives the answer to its own permission request.
     */
    public static class RxPermissionsFragment extends Fragment {

        final Map<String, PublishSubject<Permission>> pending = new HashMap<>();
        /** The permissions of each request still unanswered, by request code. */
        private final Map<Integer, String[]> asked = new HashMap<>();
        private int lastCode;

        public RxPermissionsFragment() {
            setRetainInstance(true);
        }

        void ask(String[] permissions) {
            lastCode = lastCode % 0xffff + 1;
            asked.put(lastCode, permissions);
            requestPermissions(permissions, lastCode);
        }

        /**
         * An empty answer means the request was interrupted: all it asked for is denied.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            String[] askedFor = asked.remove(requestCode);
            if (askedFor == null) {
                return;
            }
            if (permissions.length == 0) {
                permissions = askedFor;
                grantResults = new int[permissions.length];
                Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED);
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = pending.remove(permissions[i]);
                if (subject != null) {
                    subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
                    subject.onComplete();
                }
            }
        }
    }
}
