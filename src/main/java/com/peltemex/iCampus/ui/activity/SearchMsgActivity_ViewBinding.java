/*
 * Connects SearchMsgActivity's annotated fields and click handler to views found under a source
 * view, and undoes that in unbind. The constructor fills the four view fields by id, failing if a
 * view is missing or has the wrong type. It then sends clicks on the search button and the clear
 * icon to the same onClick through debouncing listeners. unbind clears the target fields and both
 * listeners and can succeed only once per binding.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchMsgActivity_ViewBinding implements Unbinder {
    private SearchMsgActivity target;

    private View searchButtonView;
    private View deleteView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public SearchMsgActivity_ViewBinding(SearchMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchMsgActivity_ViewBinding(SearchMsgActivity target, View source) {
        this.target = target;

        target.searchHview = Utils.findRequiredViewAsType(source, R.id.search_h_view, "field 'searchHview'", FrameLayout.class);
        target.searchTextViewF = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'searchTextViewF'", EditText.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sv_message, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);

        // Held in a field so unbind can detach the listener; the debouncing listener drops rapid
        // repeat clicks before calling onClick.
        searchButtonView = Utils.findRequiredView(source, R.id.search_button, "method 'onClick'");
        searchButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        deleteView = Utils.findRequiredView(source, R.id.imageView_delete, "method 'onClick'");
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchMsgActivity target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchHview = null;
        target.searchTextViewF = null;
        target.mSmartRefreshLayout = null;
        target.rvMessage = null;

        // Detaching the listeners drops their references to the activity.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
