/*
 * Holds an account id paired with a separate id string.
 */
package app.account.model

class AccountCredential(val accountId:String,val id:String)
