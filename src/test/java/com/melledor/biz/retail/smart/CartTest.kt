/*
 * Drives the cart screen through its views: the barcode keypad dialog, the product rows' plus,
 * minus and trash, the bag dialog, and the totals line. Helpers open the cart from the home
 * screen, press keys by label, and read rows and totals after idling the looper so the views show
 * the latest state. Dialogs are found by fragment tag and count as closed once the tag finds
 * nothing.
 */
package com.melledor.biz.retail.smart

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melledor.biz.retail.fragment.HomeFragment
import com.melledor.biz.retail.fragment.ShopcartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The barcode keypad, editing the cart, and the bags. */
class CartTest : KioskTestBase() {

    private lateinit var activity: MainActivity
    /**
     * Found again on each read, so it follows whichever ShopcartFragment is attached; first()
     * fails if none is.
     */
    private val cartView get() = activity.supportFragmentManager.fragments.first { it is ShopcartFragment }.requireView()

    /** Starts the kiosk and taps Start. */
    private fun openCart() {
        activity = launch().get()
        activity.currentFragment!!.requireView().findViewById<View>(R.id.btnStart).performClick()
        idle(20)
    }

    /**
     * Null once the dialog is removed, which the waits for closing rely on.
     */
    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Taps the cart's input-barcode button and returns the keypad dialog's view. */
    private fun openKeypad(): View {
        cartView.findViewById<View>(R.id.btnInputBarcode).performClick()
        idle(20)
        // The !! fails if the tap did not open the dialog within the idle.
        return dialog("barcodeDialog")!!.requireView()
    }

    /**
     * '<' stands for the back key labelled 退格, every other character for the key with that label;
     * a missing key fails on !!.
     */
    private fun View.press(keys: String) = keys.forEach { labelled(this, if (it == '<') "退格" else "$it")!!.performClick() }

    private fun View.field(): String {
        // Idles first so the field reflects the last key presses.
        idle(40)
        return findViewById<TextView>(R.id.editText).text.toString()
    }

    /** Adds a product through the keypad. */
    private fun add(code: String) {
        openKeypad().apply { press(code); findViewById<View>(R.id.btnEnter).performClick() }
        waitUntil { dialog("barcodeDialog") == null }
    }

    /** The visible rows of a list, each as its texts. */
    private fun rows(list: RecyclerView): List<List<String>> {
        idle(40)
        // The !! fails if a position has no bound view holder, such as a row off screen.
        return (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    /** What the cart screen shows as quantity and total. */
    private fun totals(): List<String> {
        idle(40)
        // textView5 holds the quantity line and textView6 the total.
        return listOf(R.id.textView5, R.id.textView6).map { cartView.findViewById<TextView>(it).text.toString() }
    }

    private fun openBags(): RecyclerView {
        (labelled(cartView, "购物袋")!!.parent as View).performClick()
        idle(20)
        return dialog("bagDialog")!!.requireView().findViewById(R.id.rvItems)
    }

    @Test
    fun keypadDigitsBackClearAndEnterAddTheProduct() {
        openCart()
        val keypad = openKeypad()
        keypad.press("5")
        // imageView8 is the clear key here: it wipes the 5 typed before.
        keypad.findViewById<View>(R.id.imageView8).performClick()
        // Fourteen characters then back leaves the 13-digit code asserted next.
        keypad.press("69012345600399<")
        assertEquals("6901234560039", keypad.field())
        keypad.findViewById<View>(R.id.btnEnter).performClick()

        waitUntil { dialog("barcodeDialog") == null }
        // take(3) keeps the name, price and quantity of each row.
        assertEquals(listOf(listOf("原味薯片 70g", "¥7.50", "1")), rows(cartView.findViewById(R.id.rvProucts)).map { it.take(3) })
        assertEquals(listOf("合计（1 件）", "¥7.50"), totals())
    }

    @Test
    fun keypadBackOnEmptyEnterAfterClearAndAnUnknownCodeAddNothing() {
        openCart()
        val keypad = openKeypad()
        keypad.press("<")
        assertEquals("", keypad.field())
        keypad.press("12")
        keypad.findViewById<View>(R.id.imageView8).performClick()
        // Enter after clearing "12" finds an empty field: it stays empty and no message shows.
        keypad.findViewById<View>(R.id.btnEnter).performClick()
        idle(100)
        assertEquals("", keypad.field())
        assertEquals(listOf<String>(), texts(keypad.findViewById(R.id.textView23)).filter { it.isNotEmpty() })

        keypad.press("6900000000000")
        keypad.findViewById<View>(R.id.btnEnter).performClick()
        waitUntil { texts(keypad.findViewById(R.id.textView23)) == listOf("商品不存在") }
        // An unknown code keeps the keypad open with its message and adds nothing.
        assertTrue(dialog("barcodeDialog")!!.isVisible)
        assertTrue(activity.viewModel.products.value!!.isEmpty())
    }

    @Test
    fun plusMinusRemoveUpdateTheTotalsAndExitClearsTheCart() {
        openCart()
        add("6901234560039")
        add("6901234560022")
        val list = cartView.findViewById<RecyclerView>(R.id.rvProucts)
        rows(list)
        row(list, 0).findViewById<View>(R.id.ivPlus).performClick()
        // First product 7.50 and water 2.00: plus makes 2 × 7.50 + 2.00 = 17.00 for 3 items, and
        // minus goes back to 9.50.
        assertEquals(listOf("合计（3 件）", "¥17.00"), totals())
        row(list, 0).findViewById<View>(R.id.ivMinus).performClick()
        assertEquals(listOf("合计（2 件）", "¥9.50"), totals())
        // Trashing row 1 removes the water, leaving 7.50.
        row(list, 1).findViewById<View>(R.id.ivTrash).performClick()
        assertEquals(listOf("原味薯片 70g"), rows(list).map { it[0] })
        assertEquals(listOf("合计（1 件）", "¥7.50"), totals())

        // Exit returns home and empties the cart and its total.
        cartView.findViewById<View>(R.id.btnExit).performClick()
        idle(20)
        assertTrue(activity.currentFragment is HomeFragment)
        assertTrue(activity.viewModel.products.value!!.isEmpty())
        assertEquals(0.0, activity.viewModel.currentTotal.value!!, 0.0)
    }

    @Test
    fun bagDialogListsTheMallsBagsAndTheyCountInTheTotal() {
        openCart()
        val bags = openBags()
        assertEquals(listOf(listOf("购物袋（大号）", "¥0.50", "0"), listOf("购物袋（小号）", "¥0.30", "0")), rows(bags))
        row(bags, 0).findViewById<View>(R.id.ivPlus).performClick()
        row(bags, 0).findViewById<View>(R.id.ivPlus).performClick()
        assertEquals(listOf("购物袋（大号）", "¥0.50", "2"), rows(bags)[0])
        // The dialog's own count sums the bag quantities.
        assertEquals("2", dialog("bagDialog")!!.requireView().findViewById<TextView>(R.id.tvBagsQty).text.toString())
        dialog("bagDialog")!!.requireView().findViewById<View>(R.id.btnOK).performClick()
        waitUntil { dialog("bagDialog") == null }
        // Two large bags at 0.50 add 1.00 once OK confirms them.
        assertEquals(listOf("合计（2 件）", "¥1.00"), totals())
    }

    @Test
    fun totalsCountProductsAndBagsAndQuantitiesStopAtTheirFloor() {
        openCart()
        add("6901234560039")
        val list = cartView.findViewById<RecyclerView>(R.id.rvProucts)
        rows(list)
        // Minus at quantity 1 keeps the product at 1.
        row(list, 0).findViewById<View>(R.id.ivMinus).performClick()
        assertEquals(listOf("合计（1 件）", "¥7.50"), totals())

        val bags = openBags()
        rows(bags)
        // Minus at 0 keeps a bag at 0; after plus on both and two minus on the small one, the
        // quantities are 1 and 0.
        row(bags, 1).findViewById<View>(R.id.ivMinus).performClick()
        row(bags, 0).findViewById<View>(R.id.ivPlus).performClick()
        row(bags, 1).findViewById<View>(R.id.ivPlus).performClick()
        row(bags, 1).findViewById<View>(R.id.ivMinus).performClick()
        row(bags, 1).findViewById<View>(R.id.ivMinus).performClick()
        assertEquals(listOf("1", "0"), rows(bags).map { it[2] })
        // Close keeps the bag counts too: 7.50 + 0.50 = 8.00 for 2 items.
        dialog("bagDialog")!!.requireView().findViewById<View>(R.id.btnClose).performClick()
        assertEquals(listOf("合计（2 件）", "¥8.00"), totals())

        // Back home and a new customer: no products, no bags.
        cartView.findViewById<View>(R.id.btnExit).performClick()
        idle(20)
        activity.currentFragment!!.requireView().findViewById<View>(R.id.btnStart).performClick()
        assertEquals(listOf("合计（0 件）", "¥0.00"), totals())
        assertFalse(activity.viewModel.bags.value!!.any { it.qty != 0 })
    }
}
