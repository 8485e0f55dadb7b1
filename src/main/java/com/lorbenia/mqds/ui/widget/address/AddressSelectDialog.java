/*
 * Shows a bottom-sheet list of addresses and reports the one the user picks. The view tree is
 * built inside show(): it inflates the layout, wires the close icon, attaches a
 * SelectAddressItemAdapter over the same address list and registers the dialog as that adapter's
 * child-click listener. A child click dismisses the sheet and then, if a listener is set, hands it
 * the address at the clicked position.
 */
package com.lorbenia.mqds.ui.widget.address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.address.AddressModel;

import java.util.List;

public class AddressSelectDialog extends BottomSheetDialog implements BaseQuickAdapter.OnItemChildClickListener
{
    public interface OnAddressSelectListener
    {
        void onAddressSelected(AddressModel address);
    }

    private Context context;

    /**
     * Passed by reference to the adapter built in show(), so adapter positions index this same
     * list.
     */
    private List<AddressModel> addresses;

    private OnAddressSelectListener listener;

    public AddressSelectDialog(@NonNull Context context, List<AddressModel> addresses)
    {
        super(context);

        this.context = context;
        this.addresses = addresses;
    }

    /**
     * Can be set before or after show(); the listener held at click time is the one called.
     */
    public void setListener(OnAddressSelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        dismiss();

        if (listener != null)
        {
            AddressModel address = addresses.get(position);

            listener.onAddressSelected(address);
        }
    }

    @Override
    public void show()
    {
        // Inflated on each show(), so every showing gets a fresh adapter and close handler.
        View contentView = getLayoutInflater().inflate(R.layout.layout_goods_select_address, null);

        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });

        RecyclerView listSelectAddress = contentView.findViewById(R.id.list_select_address);

        listSelectAddress.setLayoutManager(new LinearLayoutManager(context));
        listSelectAddress.setHasFixedSize(true);

        SelectAddressItemAdapter adapter = new SelectAddressItemAdapter(addresses);

        adapter.setOnItemChildClickListener(this);
        listSelectAddress.setAdapter(adapter);
        setContentView(contentView);

        super.show();
    }
}
