/*
 * Declares an empty holder, so no animator resource IDs exist here.
 */
package com.cyrerex.severe;

public final class R$animator {
}
