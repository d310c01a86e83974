/*
 * Empty holder class: no plurals resource IDs are defined in it.
 */
package com.cyrerex.severe;

public final class R$plurals {
}
