/*
 * Lists NoticeDetailFilesBean attachments by name in adapter_message_details rows. Each name text
 * gets a type icon on its left, chosen from the file name's ending, and a download icon on its
 * right. Both icons are sized to their intrinsic bounds.
 */
package com.peltemex.iCampus.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.NoticeDetailFilesBean;

import java.util.List;

public class MessageFilesListAdapter extends BaseQuickAdapter<NoticeDetailFilesBean, BaseViewHolder> {

    public MessageFilesListAdapter(@Nullable List<NoticeDetailFilesBean> data) {
        super(R.layout.adapter_message_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDetailFilesBean item) {

        helper.setText(R.id.files_list_name, item.getName());
        TextView filesListName = helper.getView(R.id.files_list_name);

        // The right-hand download icon is the same for every row.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.xiazai);

        // 根据文件后缀选择左侧图标
        Drawable drawableLeft;
        // Suffix matching is case-sensitive and only tests all-upper or all-lower forms, so a name
        // ending in "Pdf" gets the generic file icon. Tests run in order and the first match wins;
        // "report.xlsx" matches the spreadsheet branch through its xlsx test. The name must not be
        // null.
        if (item.getName().endsWith("doc") || item.getName().endsWith("DOC")) {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.doc_pic);
        } else if (item.getName().endsWith("XLS") || item.getName().endsWith("xls") || item.getName().endsWith("XLSX") || item.getName().endsWith("xlsx")) {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.xls_pic);
        } else if (item.getName().endsWith("JPG") || item.getName().endsWith("jpg") || item.getName().endsWith("PNG") || item.getName().endsWith("png")) {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.jpg_pic);
        } else if (item.getName().endsWith("PDF") || item.getName().endsWith("pdf")) {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.pdf_pic);
        } else if (item.getName().endsWith("PPT") || item.getName().endsWith("ppt")) {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.ppt_pic);
        } else if (item.getName().endsWith("doc") || item.getName().endsWith("DOC")) {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.doc_pic);
        } else {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.file_pic);
        }
        // Left and right drawables are set together on each bind, replacing the icons left on a
        // recycled row.
        filesListName.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawable, null);
    }
}
