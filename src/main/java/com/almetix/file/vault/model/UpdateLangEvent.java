/*
 * Empty marker type; an instance carries no data beyond its class.
 */
package com.almetix.file.vault.model;

public class UpdateLangEvent {
}
