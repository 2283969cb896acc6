package com.ixmerex.coach.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.miteno.framework.app.BaseDialogFragment;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.Arrangement;

/**
 * 地点冲突对话框
 */
public class AddressConflictDialog extends BaseDialogFragment{

	/**
	 * Filled in onAttach, which runs before the view exists and so before afterInject reads it.
	 */
	private Bundle bundle;
	private Arrangement arrangement1;
	private Arrangement arrangement2;
	
	private OnAddressClickListener listener;
	
	@Bind(R.id.acd_address_1) public TextView tv1;
	@Bind(R.id.acd_address_2) public TextView tv2;
	
	@Override
	public int getLayoutRes() {
		return R.layout.address_conflit_dialog;
	}
	
	@Override
	protected void afterInject(Bundle savedInstanceState) {
		super.afterInject(savedInstanceState);
		// The arguments must carry both "ar1" and "ar2", as DialogShowUtil supplies. Without them,
		// the casts yield null and the getAddress calls fail.
		arrangement1 = (Arrangement) bundle.getSerializable("ar1");
		arrangement2 = (Arrangement) bundle.getSerializable("ar2");
		tv1.setText(arrangement1.getAddress());
		tv2.setText(arrangement2.getAddress());
		tv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setListener must be called before the dialog is shown. The dialog closes only
				// after the listener has been told which arrangement was picked; one restored by
				// the system has no listener and just closes.
				if (listener != null) listener.onAddressClick(arrangement1);
				dismiss();
			}
		});
		tv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.onAddressClick(arrangement2);
				dismiss();
			}
		});
		
	}
	
	public interface OnAddressClickListener{
		public void onAddressClick(Arrangement arr);
	}

	public void setListener(OnAddressClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		bundle = getArguments();
	}
}
