/*
 * Declares no fields, so no raw resource can be referenced here.
 */
package com.cyrerex.severe;

public final class R$raw {
}
