/*
 * Subclasses supply only write; printText and printBitmap each build one complete byte array in
 * memory, hand it to a single write and return that call's result. Any pagerSize other than 1 is
 * treated as 80 mm.
 */
package com.melledor.hardware.printer

import android.graphics.Bitmap
import android.graphics.Color
import java.nio.charset.Charset

/**
 * A receipt printer that takes ESC/POS bytes over its own link.
 *
 * pagerSize is the paper size: 1 = 58 mm (384 dots wide), 2 = 80 mm (576 dots wide).
 */
abstract class Printer(val name: String, val pagerSize: Int) {

    /**
     * Sends raw bytes over the link; false when they could not all be sent.
     */
    abstract fun write(data: ByteArray): Boolean

    /**
     * Prints the text in GBK, as Chinese ESC/POS printers read it, then feeds and cuts the paper.
     */
    fun printText(text: String): Boolean {
        val init = byteArrayOf(0x1B, 0x40)
        val feedAndCut = byteArrayOf(0x1B, 0x64, 4, 0x1D, 0x56, 1)
        return write(init + text.toByteArray(Charset.forName("GBK")) + feedAndCut)
    }

    /**
     * Prints the bitmap as a raster image (GS v 0), scaled down to the paper width when wider.
     * A pixel is black when it is mostly opaque and darker than mid grey.
     */
    fun printBitmap(bitmap: Bitmap): Boolean {
        val maxWidth = if (pagerSize == 1) 384 else 576
        val image = if (bitmap.width > maxWidth) {
            // Height is scaled by the same ratio in integer math, so an 800×600 bitmap on 80 mm
            // paper becomes 576×432.
            Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.height * maxWidth / bitmap.width, true)
        } else {
            bitmap
        }
        // Eight dots per byte, rounded up: 576 dots give 72 bytes, and 100 dots give 13 bytes with
        // the last 4 bits left white.
        val widthBytes = (image.width + 7) / 8
        val data = ByteArray(8 + widthBytes * image.height)
        // Width in bytes and height in dots each follow as low byte, then high byte.
        val header = byteArrayOf(0x1D, 0x76, 0x30, 0,
            (widthBytes % 256).toByte(), (widthBytes / 256).toByte(),
            (image.height % 256).toByte(), (image.height / 256).toByte())
        header.copyInto(data)
        for (y in 0 until image.height) {
            for (x in 0 until image.width) {
                val c = image.getPixel(x, y)
                // Weighted luminance in 0..255: pure red gives 76, so an opaque red pixel prints
                // black.
                val grey = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000
                if (Color.alpha(c) >= 128 && grey < 128) {
                    val i = 8 + y * widthBytes + x / 8
                    // Bits run most significant first, so x = 10 sets 0x20 in byte 1 of its row.
                    data[i] = (data[i].toInt() or (0x80 shr (x % 8))).toByte()
                }
            }
        }
        return write(data + byteArrayOf(0x0A))
    }
}
