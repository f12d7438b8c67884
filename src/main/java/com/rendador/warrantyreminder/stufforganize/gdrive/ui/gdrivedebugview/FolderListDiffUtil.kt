/*
 * Tells DiffUtil how two lists of RecycleViewBaseItem differ, so a RecyclerView can update only
 * the rows that changed. Two rows count as the same item when both are DriveItem or both are
 * DriveActionItem, whatever their fields hold. Their contents count as equal when a DriveItem pair
 * shares title and driveId, or a DriveActionItem pair shares title. A DriveItem set against a
 * DriveActionItem is always a different item.
 */
package com.rendador.warrantyreminder.stufforganize.gdrive.ui.gdrivedebugview

import androidx.recyclerview.widget.DiffUtil

import com.almetix.file.vault.gdrive.ui.gdrivedebugview.viewObject.DriveActionItem
import com.almetix.file.vault.gdrive.ui.gdrivedebugview.viewObject.DriveItem
import com.almetix.file.vault.gdrive.ui.gdrivedebugview.viewObject.RecycleViewBaseItem

import java.util.ArrayList

class FolderListDiffUtil(
    oldList: ArrayList<RecycleViewBaseItem>,
    newList: ArrayList<RecycleViewBaseItem>
) : DiffUtil.Callback() {
    var oldList = ArrayList<RecycleViewBaseItem>()
    var newList = ArrayList<RecycleViewBaseItem>()


    init {
        // Both lists are kept by reference, so neither may change while DiffUtil is comparing
        // them.
        this.newList = newList
        this.oldList = oldList
    }


    /**
     * For example, an old DriveItem titled A and a new DriveItem titled B are the same item, so
     * DiffUtil updates that row in place instead of removing it and inserting another.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList.get(oldItemPosition) is DriveItem && newList.get(
                newItemPosition
            ) as? DriveItem != null
        )
            return true
        else if (oldList.get(oldItemPosition) is DriveActionItem && newList.get(
                newItemPosition
            ) as? DriveActionItem != null
        )
            return true
        return false
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        if (oldList.get(oldItemPosition) is DriveItem && newList.get(
                newItemPosition
            ) as? DriveItem != null
        )
            // Only title and driveId are compared, so a change in icon, mimeType, fileSize or
            // lastUpdate alone keeps the row as it is.
            return (oldList.get(oldItemPosition) as DriveItem).title == (newList.get(newItemPosition) as DriveItem).title && (oldList.get(
                oldItemPosition
            ) as DriveItem).driveId == (newList.get(newItemPosition) as DriveItem).driveId


        else if (oldList.get(oldItemPosition) is DriveActionItem && newList.get(
                newItemPosition
            ) as? DriveActionItem != null
        )
            return (oldList.get(oldItemPosition) as DriveActionItem).title == (newList.get(
                newItemPosition
            ) as DriveActionItem).title
        // This is reached only for mixed types, which areItemsTheSame has already reported as
        // different items.
        return false
    }
}
