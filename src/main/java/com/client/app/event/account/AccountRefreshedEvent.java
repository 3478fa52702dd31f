package com.client.app.event.account;

/**
 * The signed-in account was read again from the server (Account.refreshAccount); pages showing account data reload.
 */
public class AccountRefreshedEvent {
}
