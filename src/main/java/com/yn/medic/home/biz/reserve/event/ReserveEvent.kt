/*
 * Empty class with no fields, constructor parameters or members.
 */
package com.yn.medic.home.biz.reserve.event

class ReserveEvent
