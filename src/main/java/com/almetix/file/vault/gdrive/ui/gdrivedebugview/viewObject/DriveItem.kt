/*
 * Holds the data of one drive file or folder row as nullable fields, all null until set.
 */
package com.almetix.file.vault.gdrive.ui.gdrivedebugview.viewObject

/**
 * One drive file or folder row.
 */
class DriveItem : RecycleViewBaseItem() {
    var driveId: String? = null
    var title: String? = null
    var icon: Int? = null
    var mimeType: String? = null
    var fileSize: String? = null
    var lastUpdate: String? = null
}
