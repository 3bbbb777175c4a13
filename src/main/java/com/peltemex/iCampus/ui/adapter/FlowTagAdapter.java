/*
 * Shows search tags in a flow layout and, when a tag is selected, copies its text into the search
 * box of the hosting search screen and starts a search there. The screen is picked by pageType,
 * which must be set after construction and must match the Activity passed as context, because
 * onSelected casts the context to that Activity type. getView and getCount both read datalist, the
 * same list given to TagAdapter.
 */
package com.peltemex.iCampus.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.SearchActivity;
import com.peltemex.iCampus.ui.activity.SearchAllNewActivity;
import com.peltemex.iCampus.ui.activity.SearchMsgActivity;
import com.peltemex.iCampus.ui.activity.SearchServiceActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;

/**************************************************************************
 **
 ** description :热门搜索 适配器
 **
 *使用方法：
 * FlowTagAdapter adapter = new FlowTagAdapter(SearchActivity.this, mBeans);
 * flFlowLayout.setAdapter(adapter);
 **
 ***************************************************************************/
public class FlowTagAdapter extends TagAdapter {
    private Context context;
    /**
     * Same list handed to TagAdapter; every element is read as a String, so any other element type
     * fails the cast.
     */
    private ArrayList datalist;
    /**
     * Left at 0 or any unlisted value, selecting a tag runs only the superclass handling and
     * starts no search.
     */
    public int pageType;//1 搜索首页  2搜索服务页面  3全局搜索页面  4消息搜索页面
    public FlowTagAdapter(Context context, ArrayList list) {
        super(list);
        this.context = context;
        this.datalist = list;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // A fresh view is inflated for every tag; none are reused.
        View tv = View.inflate(context, R.layout.item_search_history, null);
        TextView searchTextView = tv.findViewById(R.id.item_search_text);
        searchTextView.setText((String) datalist.get(position));
        return tv;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        if (pageType==1) {
            SearchActivity activity = (SearchActivity) context;
            activity.searchTextViewFNew.setText((String) datalist.get(position));
            activity.getData();
        }else if (pageType==2){
            SearchServiceActivity activity = (SearchServiceActivity) context;
            activity.searchTextViewFNew.setText((String) datalist.get(position));
            activity.getData();
        }else if (pageType==3){
            SearchAllNewActivity activity = (SearchAllNewActivity) context;
            activity.searchTextViewFNew.setText((String) datalist.get(position));
            activity.getGlobalSearchPageLiset((String) datalist.get(position));
        }else if (pageType==4){
            SearchMsgActivity activity = (SearchMsgActivity) context;
            activity.searchTextViewFNew.setText((String) datalist.get(position));
            activity.getData();
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }



}
