/*
 * A Glide target that stores each bitmap, once loaded at the given width and height, as the
 * hardware service's POS logo.
 */
package com.melledor.biz.retail.smart

import android.graphics.Bitmap
import com.melledor.hardware.HardwareService
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class PosLogoTarget(width: Int, height: Int) : SimpleTarget<Bitmap>(width, height) {
  override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    HardwareService.instance.posLogo = resource
  }
}
