/*
 * Declares no fields, so no mipmap resource ID is available here.
 */
package com.cyrerex.severe;

public final class R$mipmap {
}
