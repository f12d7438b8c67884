/*
 * A ViewModel subclass with an empty body, holding no state.
 */
package com.rendador.warrantyreminder.stufforganize.gdrive.ui.gdrivedebugview

import androidx.lifecycle.ViewModel

public class GdriveDebugViewViewModel : ViewModel() {
}
