/*
 * Declares no fields, so no font resource ID is available here.
 */
package com.cyrerex.severe;

public final class R$font {
}
