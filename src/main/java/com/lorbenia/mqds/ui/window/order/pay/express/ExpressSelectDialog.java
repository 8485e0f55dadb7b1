/*
 * Shows a bottom sheet listing delivery options and reports the one the user taps to a registered
 * listener. The constructor only stores the context and the list. show() builds the layout, wires
 * the close icon and a list adapter over that same list, then displays the sheet, so the content
 * is rebuilt on every show. Taps on a row come back through onItemChildClick, which closes the
 * sheet and looks up the chosen entry by its adapter position.
 */
package com.lorbenia.mqds.ui.window.order.pay.express;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.pay.DlyList;

import java.util.List;

public class ExpressSelectDialog extends BottomSheetDialog implements BaseQuickAdapter.OnItemChildClickListener {

    public interface OnExpressSelectListener {

        void onExpressSelected(DlyList express);

    }

    /**
     * The same list is given to the adapter and read in onItemChildClick, so adapter positions
     * index straight into it.
     */
    private List<DlyList> expressList;

    private Context context;

    private OnExpressSelectListener selectListener;

    public ExpressSelectDialog(@NonNull Context context, List<DlyList> expressList) {
        super(context);
        this.context = context;
        this.expressList = expressList;
    }

    public void setOnExpressSelectListener(OnExpressSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismissing comes before the listener check, so a tap closes the sheet even when no
        // listener is set.
        dismiss();
        if (selectListener != null) {
            DlyList express = expressList.get(position);
            selectListener.onExpressSelected(express);
        }
    }

    @Override
    public void show() {
        View dialogView = this.getLayoutInflater().inflate(R.layout.layout_goods_select_express, null);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = dialogView.findViewById(R.id.list_select_express);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        SelectExpressItemAdapter adapter = new SelectExpressItemAdapter(expressList);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        // The content view is set on each call, so calling show() again replaces the previous view
        // and adapter before super.show() displays the sheet.
        setContentView(dialogView);
        super.show();
    }

}
