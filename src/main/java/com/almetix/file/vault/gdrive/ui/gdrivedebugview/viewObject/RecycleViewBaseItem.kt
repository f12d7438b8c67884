package com.almetix.file.vault.gdrive.ui.gdrivedebugview.viewObject

/**
 * Common type of the rows shown by the drive debug list.
 */
abstract class RecycleViewBaseItem
