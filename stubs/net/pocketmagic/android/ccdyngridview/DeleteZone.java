/* SKELETON: to be written (issue 5). */
package net.pocketmagic.android.ccdyngridview;

public class DeleteZone {
}
