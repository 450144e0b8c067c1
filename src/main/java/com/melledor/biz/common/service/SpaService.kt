/*
 * Builds page URLs for spa reports, card history and adding catering food. Each function only
 * fills its arguments into a fixed query string and returns it, without making any request.
 */
package com.melledor.biz.common.service

class SpaService{

    companion object{
        /**
         * startDay and endDay are inserted as given, with no encoding or format check; for example
         * shopId 7 produces shop_id=7 in the query.
         */
        fun getBeautyShopReport(token:String,shopId:Int,startDay:String,endDay:String):String{
            return "https://app-host.example/spa/beauty/report/shop?shop_id=$shopId&token=$token&start_day=$startDay&end_day=$endDay"
        }

        fun getCateringShopReport(token:String,shopId:Int,startDay:String,endDay:String):String{
            return "https://app-host.example/spa/catering/report/shop?shop_id=$shopId&token=$token&start_day=$startDay&end_day=$endDay"
        }

        fun getSaleShopReport(token:String,shopId: Int, startDay: String, endDay: String):String{
            return "https://app-host.example/spa/sale/report/shop?shop_id=$shopId&token=$token&start_day=$startDay&end_day=$endDay"
        }

        fun getMarketingActivityReport(token:String,shopId: Int, startDay: String, endDay: String):String{
            return "https://app-host.example/spa/marketing/activity/report?shop_id=$shopId&token=$token&start_day=$startDay&end_day=$endDay"
        }

        /**
         * The token is appended by concatenation instead of the template, and the result has the
         * same shape as in the other builders.
         */
        fun getCardLog(token:String,cardId:Int):String{
            return "https://app-host.example/spa/card/log?card_id=$cardId" + "&token=" + token
        }

        fun getCardOrder(token:String,cardId:Int):String{
            return "https://app-host.example/spa/card/order?card_id=$cardId" + "&token=" + token
        }

        fun getCardExchange(token:String,cardId:Int):String{
            return "https://app-host.example/spa/card/exchange?card_id=$cardId" + "&token=" + token
        }

        fun addCateringFood(token:String,shopId:Int,categoryId:Int):String{
            return "https://app-host.example/spa/catering/food/add?shop_id=$shopId&category_id=$categoryId&token=$token"
        }
    }
}
