package com.cc.sensamessaging.format.jackson

/**
 * Interface pour la Deserialisation d'une entite jackson
 */
interface JSONEntity
