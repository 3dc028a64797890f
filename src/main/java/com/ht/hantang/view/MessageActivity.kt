/*
 * An AppCompatActivity subclass that adds no members or behaviour.
 */
package com.ht.hantang.view

import androidx.appcompat.app.AppCompatActivity

class MessageActivity : AppCompatActivity()
