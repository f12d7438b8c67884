/*
 * Callback pair reporting a move to the next or previous position.
 */
package com.almetix.file.vault.model;

public interface VideoPreviousNext {
  void OnNext(int pos);
  void OnPrevious(int pos);
}
