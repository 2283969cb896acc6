/*
 * Builds an AddressConflictDialog for two arrangements, passing them as arguments under the keys
 * ar1 and ar2, which the dialog reads on attach. It also sets the listener and makes the dialog
 * non-cancelable, and show displays it under the tag conflict.
 */
package com.ixmerex.coach.utils;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.ixmerex.coach.model.Arrangement;

/**
 * 显示Dialog
 */
public class DialogShowUtil {
	
	private AddressConflictDialog conflict;
	
	public DialogShowUtil(Arrangement ar1,Arrangement ar2,AddressConflictDialog.OnAddressClickListener onAddressClickListener) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("ar1", ar1);
		bundle.putSerializable("ar2", ar2);
		conflict = new AddressConflictDialog();
		conflict.setListener(onAddressClickListener);
		conflict.setArguments(bundle);
		// Because the dialog can't be cancelled, it closes only through one of its two address
		// clicks.
		conflict.setCancelable(false);
	}
	
	public void show(FragmentManager manager){
		conflict.show(manager, "conflict");
	}
}
