/*
 * Pairs a nullable drive id with a nullable drive title.
 */
package com.rendador.warrantyreminder.stufforganize.gdrive.ui.gdrivedebugview.dataClass

data class DriveHolder(val driveId : String?, val driveTitle : String?)
