/*
 * A small replacement of a third party's grid view, not served by any registry. DeleteZone is only
 * declared by its caller (the field mDeleteZone is never set up), so it holds nothing.
 */
package net.pocketmagic.android.ccdyngridview;

public class DeleteZone {
}
