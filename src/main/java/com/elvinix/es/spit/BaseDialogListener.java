/*
 * Declares an empty public class BaseDialogListener with no fields, methods or explicit supertype.
 */
package com.elvinix.es.spit;

public class BaseDialogListener  {

}
