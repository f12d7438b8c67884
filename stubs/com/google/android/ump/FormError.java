// Stand-in for com.google.android.ump.FormError (User Messaging Platform SDK), which no registry
// here serves. The stand-in never reports an error, so no instance is ever made.
package com.google.android.ump;

public class FormError {

    private FormError() {
    }
}
