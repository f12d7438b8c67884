/*
 * Builds the view objects for the drive debug list: one method fills a DriveItem from six nullable
 * values, and the other fills a DriveActionItem from a title and an icon.
 */
package com.rendador.warrantyreminder.stufforganize.gdrive.ui.gdrivedebugview

import com.almetix.file.vault.gdrive.ui.gdrivedebugview.viewObject.DriveActionItem
import com.almetix.file.vault.gdrive.ui.gdrivedebugview.viewObject.DriveItem

class DriveItemConverter {

    fun addDriveItem(
        driveId: String?, title: String?, icon: Int?, mimeType: String?,
        fileSize: String?, lastUpdate: String?
    ): DriveItem {
        // Each argument is set as given on a new DriveItem, so a null argument leaves that field
        // null; nothing is checked or converted.
        val driveItem = DriveItem()
        driveItem.driveId = driveId
        driveItem.title = title
        driveItem.icon = icon
        driveItem.mimeType = mimeType
        driveItem.fileSize = fileSize
        driveItem.lastUpdate = lastUpdate
        return driveItem
    }

    fun addDriveActionItem(
        title: String?, icon: Int?
    ): DriveActionItem {
        val driveActionItem = DriveActionItem()
        driveActionItem.title = title
        driveActionItem.icon = icon
        return driveActionItem
    }
}
