/*
 * Feeds a RecyclerView from a list of RecycleViewBaseItem. The row count comes straight from that
 * list, and each row is inflated from the drive_item layout. Each holder looks up its icon, name
 * and layout views once, when it is created, so later work on the row can use those fields
 * directly. A click callback that takes a row position is kept next to the list.
 */
package com.rendador.warrantyreminder.stufforganize.gdrive.ui.gdrivedebugview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.almetix.file.vault.R
import com.almetix.file.vault.gdrive.ui.gdrivedebugview.viewObject.RecycleViewBaseItem

import java.util.ArrayList

public class DriveListAdapter(
    recycleItemArrayListDrive: ArrayList<RecycleViewBaseItem>,
    callback: addOnClickListener
) : RecyclerView.Adapter<DriveListAdapter.DriveListViewHolder>() {
    internal var callback: addOnClickListener
    internal var recycleItemArrayList = ArrayList<RecycleViewBaseItem>()

    init {
        // The caller's list is stored by reference, not copied, so items the caller adds or
        // removes change getItemCount.
        recycleItemArrayList = recycleItemArrayListDrive
        this.callback = callback

    }

    public class DriveListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var icon: ImageView
        internal var title: TextView
        internal var layout: LinearLayout

        init {
            icon = itemView.findViewById<ImageView>(R.id.drive_icon)
            title = itemView.findViewById<TextView>(R.id.drive_name)
            layout = itemView.findViewById<LinearLayout>(R.id.drive_layout)
        }
    }

    /**
     * Receives the adapter position of the row that was clicked.
     */
    public interface addOnClickListener {
        fun onClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriveListViewHolder {
        // Passing parent lets the layout's params resolve against the RecyclerView, and
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.drive_item, parent, false)
        return DriveListViewHolder(v)

    }

    override fun getItemCount(): Int {
        return recycleItemArrayList.size
    }

    override fun onBindViewHolder(holder: DriveListViewHolder, position: Int) {

    }

}
