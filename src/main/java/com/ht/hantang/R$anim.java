/*
 * Declares no members, so no animation resource ids are held here.
 */
package com.ht.hantang;

public final class R$anim {
}
