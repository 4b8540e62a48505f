/*
 * Empty type; only its class carries meaning, since it holds no data.
 */
package com.cytador.yymmws.entity;

public class UpdateEvent {
}
