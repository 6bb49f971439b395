/*
 * A small replacement of a third party's grid view, not served by any registry: a GridView whose
 * cells report a tap, and where a long press picks a cell up and a drop on another cell swaps
 * the two. Swipes are not detected: setSwipeEnabled only keeps the flag.
 */
package net.pocketmagic.android.ccdyngridview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class DynGridView extends GridView {

	public interface DynGridViewListener {
		void onItemClick(View v, int position, int id);
		void onDragStart();
		void onDragStop();
		void onItemsChanged(int positionOne, int positionTwo);
	}

	private DynGridViewListener listener;
	private int dragPosition = INVALID_POSITION;
	boolean swipeEnabled;

	public DynGridView(Context context) {
		super(context);
		setNumColumns(AUTO_FIT);
		setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				listener.onItemClick(v, position, (int) id);
			}
		});
		setOnItemLongClickListener(new OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
				dragPosition = position;
				listener.onDragStart();
				return true;
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter.getCount() > 0)
			setColumnWidth(((DynGridViewItemData) adapter.getItem(0)).width);
	}

	//While a cell is picked up the gesture is the drag's: the cell under the finger on release gets it.
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragPosition == INVALID_POSITION)
			return super.onTouchEvent(ev);
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			int from = dragPosition;
			int to = pointToPosition((int) ev.getX(), (int) ev.getY());
			dragPosition = INVALID_POSITION;
			if (action == MotionEvent.ACTION_UP && to != INVALID_POSITION && to != from) {
				((DynGridViewAdapter) getAdapter()).swap(from, to);
				listener.onItemsChanged(from, to);
			}
			listener.onDragStop();
		}
		return true;
	}

	public void setSpacing(int spacing) {
		setHorizontalSpacing(spacing);
		setVerticalSpacing(spacing);
	}

	public void setDynGridViewListener(DynGridViewListener listener) {
		this.listener = listener;
	}

	//The drag is done by the view itself.
	public void setDragController(DragController dragController) {
	}

	public void setSwipeEnabled(boolean enabled) {
		swipeEnabled = enabled;
	}
}
