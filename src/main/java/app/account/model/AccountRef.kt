/*
 * Holds an account id paired with a separate id string.
 */
package app.account.model

class AccountRef(val accountId:String,val id:String)
