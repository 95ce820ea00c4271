package com.solneto.mingxiang

import org.koin.dsl.module

/**
 * The app's own parts that its screens resolve through Koin.
 */
val appModule = module {
}
