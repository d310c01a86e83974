/*
 * Empty holder class: no boolean resource IDs are defined in it.
 */
package com.cyrerex.severe;

public final class R$bool {
}
