/* SKELETON: to be written (issue 5). */
package net.pocketmagic.android.ccdyngridview;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

public class DynGridView extends GridView {

	public interface DynGridViewListener {
		void onItemClick(View v, int position, int id);
		void onDragStart();
		void onDragStop();
		void onItemsChanged(int positionOne, int positionTwo);
	}

	public DynGridView(Context context) {
		super(context);
	}

	public void setSpacing(int spacing) {
	}

	public void setDynGridViewListener(DynGridViewListener listener) {
	}

	public void setDragController(DragController dragController) {
	}

	public void setSwipeEnabled(boolean enabled) {
	}
}
