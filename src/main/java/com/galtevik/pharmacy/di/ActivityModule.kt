/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package com.galtevik.pharmacy.di

import dagger.Module

@Module
class ActivityModule
