package com.selrotro.selrotro.data.model.robotmodel

/**
 * The product's SIM card as the cloud reports it; no field of it is read.
 */
class Sim
