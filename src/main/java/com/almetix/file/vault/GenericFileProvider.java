/*
 * A FileProvider subclass with no added behavior of its own.
 */
package com.almetix.file.vault;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
