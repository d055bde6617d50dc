/*
 * Holds an account id paired with a separate id string.
 */
package app.account.model

class AccountToken(val accountId:String,val id:String)
