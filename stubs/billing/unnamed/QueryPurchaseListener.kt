// Stand-in for the billing library's purchase-query callback under the name MyIabHelper imports.
package unnamed

typealias QueryPurchaseListener = app.iap.listener.PurchaseQueryListener
