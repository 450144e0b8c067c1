/*
 * Declares the retail server's endpoints for Retrofit. RetailsmartService builds the
 * implementation, adds the bearer token and decodes JSON with snake_case names, so Kotlin
 * properties map to fields like price_original. Calls returning ResponseBody carry raw text, and
 * the others carry a parsed model. In postPay, JvmSuppressWildcards keeps the map's value type as
 * Object rather than a wildcard, which Retrofit refuses as a parameter type.
 */
package com.melledor.retail.smart

import com.melledor.biz.common.model.SuccessResponse
import com.melledor.module.customer.Customer
import com.melledor.module.finance.FinanceAlipayFacepayAuthInfo
import com.melledor.module.finance.FinancePayResponse
import com.melledor.module.finance.FinanceWeixinFacepayAuthInfo
import com.melledor.module.product.Product
import com.melledor.module.sale.Order
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The retail server's calls, relative to RetailsmartService.baseUrl. A refusal is a non-2xx
 * status whose plain-text body gives the reason.
 */
interface RetailsmartApi {

    /**
     * The answer supplies the token that RetailsmartService then attaches to every request.
     */
    @GET("retail/auth")
    fun auth(@Query("sn") sn: String): Call<Auth>

    /**
     * field is "telephone" or "weixin_openid".
     */
    @GET("retail/customer/find")
    fun getCustomerFind(@Query("field") field: String, @Query("value") value: String): Call<Customer>

    /**
     * The map keys become the form field names exactly as given.
     */
    @FormUrlEncoded
    @POST("retail/customer/bind")
    fun postCustomerBind(@FieldMap params: Map<String, String>): Call<Customer>

    /**
     * customer_id lets the server return the member price in Product.price.
     */
    @GET("retail/product/upc")
    fun getProductByUpc(@Query("upc") upc: String, @Query("customer_id") customerId: Int): Call<Product>

    /**
     * Answers a list of products, decoded with the same snake_case naming as a single product.
     */
    @GET("retail/product/tag")
    fun getProductsByTag(@Query("tag") tag: String, @Query("mall_id") mallId: Int): Call<List<Product>>

    /**
     * A declined payment still answers 200, with success false and the reason in message.
     */
    @FormUrlEncoded
    @POST("retail/finance/pay/{payeeId}")
    fun postPay(
        @Path("payeeId") payeeId: Int,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Call<FinancePayResponse>

    /**
     * The whole Order is sent as a JSON body, with products nested inside it.
     */
    @POST("retail/sale/order")
    fun postOrder(@Body order: Order): Call<SuccessResponse>

    /**
     * The receipt text of a kept order, laid out for the paper size (1 = 58 mm, 2 = 80 mm).
     */
    @GET("retail/sale/order/print")
    fun getOrderPrint(
        @Query("id") id: Int,
        @Query("module") module: String,
        @Query("pager_size") pagerSize: Int,
        @Query("template") template: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("retail/finance/weixin/facepay/authinfo")
    fun getWeixinFacepayAuthInfo(@FieldMap params: Map<String, String>): Call<FinanceWeixinFacepayAuthInfo>

    @FormUrlEncoded
    @POST("retail/finance/alipay/facepay/authinfo")
    fun getAlipayFacepayAuthInfo(@FieldMap params: Map<String, String>): Call<FinanceAlipayFacepayAuthInfo>
}
