/*
 * Shows a search history list inside either of two search activities and forwards each user action
 * to whichever of them hosts it. The list comes from the KEY_HISTORY string list argument and is
 * loaded when data is initialised and again whenever the fragment is unhidden. Clicking an entry
 * starts a search, deleting an entry asks the activity to remove it, and clearing tells the
 * activity and then empties the adapter. Before every draw the RecyclerView height is set so that
 * all rows fit at once.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.util.ArrayList;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.databinding.FragOrgSearchHistoryBinding;
import tv.torridex.pclass.ui.activity.organization.SearchAnchorActivity;
import tv.torridex.pclass.ui.activity.organization.SearchOrganizationsActivity;
import tv.torridex.pclass.ui.adapter.OrgSearchHistoryAdaper;
import tv.torridex.pclass.ui.adapter.OrgSearchHistoryCallback;

public class OrgSearchHistoryFragment extends AppFragment<OrgSearchHistoryViewModel, FragOrgSearchHistoryBinding> implements OrgSearchHistoryCallback {
    public final static String KEY_HISTORY = "OrgSearchHistoryFragment_HISTORY";
    private OrgSearchHistoryAdaper mAdapter;
    /**
     * Does nothing when detached; with a host of another type, the adapter is still emptied.
     */
    public final ReplyCommand clearHistoryCommand = () -> {

        FragmentActivity activity = getActivity();
        if(activity != null){
            if (activity instanceof SearchOrganizationsActivity) {
                ((SearchOrganizationsActivity) activity).clearHistory();
            }else if (activity instanceof SearchAnchorActivity){
                ((SearchAnchorActivity) activity).clearHistory();
            }
            mAdapter.setData(null);
        }
    };
    public static OrgSearchHistoryFragment newInstance() {
        return new OrgSearchHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_org_search_history;
    }

    @Override
    protected OrgSearchHistoryViewModel getViewModel() {
        return new OrgSearchHistoryViewModel(mContext, this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The height check runs on every pre-draw pass, so it follows changes in the item count,
        // and returning true lets the frame draw.
        mBinding.recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                calculeRecyclerViewFullHeight(mBinding.recyclerView);
                return true;
            }
        });
        // The last argument reverses the layout, so the first item in the data is placed at the
        // bottom.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,true));
        mAdapter = new OrgSearchHistoryAdaper(mContext,2,this);
        mBinding.recyclerView.setAdapter(mAdapter);
        initArgument();
        mBinding.setClearHistoryCommand(clearHistoryCommand);
        mBinding.setVisible(true);
    }

    /**
     * Without arguments the adapter keeps its current data; a missing key passes null to setData.
     */
    private void initArgument(){
        Bundle args = getArguments();
        if(args == null){
            return;
        }
        ArrayList<String> data = args.getStringArrayList(KEY_HISTORY);
        mAdapter.setData(data);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            initArgument();
        }
    }

    /**
     * Each row holds one item, so calculeRecyclerViewFullHeight gets a row count equal to the item
     * count.
     */
    private int getSpanCount(){
        return 1;
    }
    /**
     * The height is the row count times the first child's height. With no child laid out yet, it
     * is 0 when there are no items, else wrap_content so rows can be laid out. Example: 5 items
     * with span 1 give 5 rows.
     */
    private void calculeRecyclerViewFullHeight(RecyclerView rv){
        int eachItemH = 0;
        int rowCount = 0;
        View v = rv.getChildAt(0);
        if(v != null){
            eachItemH = v.getHeight();
            // Rounds up: with 5 items and 2 per row, this gives 2 full rows, and the next line
            // adds 1 for the remainder, making 3.
            rowCount = mAdapter.getItemCount()/getSpanCount();
            rowCount+=(mAdapter.getItemCount() % getSpanCount()>0?1:0);
        }
        // The cast requires the RecyclerView's parent to be a LinearLayout. The height is set only
        // when it changes: setting it asks for another layout, and so another pre-draw.
        LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams)rv.getLayoutParams());
        int height = (v == null && mAdapter.getItemCount() > 0) ? LinearLayout.LayoutParams.WRAP_CONTENT : rowCount*eachItemH;
        if (lp.height != height) {
            lp.height = height;
            rv.setLayoutParams(lp);
        }
    }
    /**
     * Ignored while mBinding is null, so callers can invoke it before the view is bound.
     */
    public void setVisibility(boolean visibility) {
        if(mBinding != null)
        mBinding.setVisible(visibility);
    }

    /**
     * Runs the search in the hosting activity; with any other host, nothing happens.
     */
    @Override
    public void onClickHistory(String historyStr) {
        FragmentActivity activity = getActivity();
        if(activity != null){
            if (activity instanceof SearchOrganizationsActivity) {
                ((SearchOrganizationsActivity) activity).searchOrganization(historyStr);
            }else if (activity instanceof SearchAnchorActivity){
                ((SearchAnchorActivity) activity).searchAnchor(historyStr);
            }
        }
    }

    @Override
    public void onDeleteHistory(String historyStr) {
        FragmentActivity activity = getActivity();
        if(activity != null){
            if (activity instanceof SearchOrganizationsActivity) {
                ((SearchOrganizationsActivity) activity).deleteHistory(historyStr);
            }else if (activity instanceof SearchAnchorActivity){
                ((SearchAnchorActivity) activity).deleteHistory(historyStr);
            }
        }
    }
}
