/*
 * Reads three fields from an Alipay result map.
 */
package payment

/**
 * 支付宝支付结果：payV2 返回的 map 里的 resultStatus、result、memo
 */
class PayResult(rawResult: Map<String?, String?>?) {
    /**
     * A null map or a missing key gives "".
     */
    val resultStatus: String = rawResult?.get("resultStatus").orEmpty()
    val result: String = rawResult?.get("result").orEmpty()
    val memo: String = rawResult?.get("memo").orEmpty()
}
