package com.almetix.file.vault.gdrive.ui.gdrivedebugview.viewObject

/**
 * One action row of the drive list, shown with a title and an icon.
 */
class DriveActionItem : RecycleViewBaseItem() {
    var title: String? = null
    var icon: Int? = null
}
