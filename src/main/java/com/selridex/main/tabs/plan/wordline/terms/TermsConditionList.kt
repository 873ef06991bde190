/*
 * Shows a plain list of names from the intent: onCreate reads the string list extra and hands it
 * to a private adapter that puts each name into a bare TextView.
 */
package com.selridex.main.tabs.plan.wordline.terms

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TermsListBinding

/**
 * The terms screen of the railcards chosen: lists the names its starter passes under
 * "selected_names" (none when the extra is missing).
 */
class TermsConditionList : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TermsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives an empty list, so the adapter never holds null.
        val names = intent.getStringArrayListExtra("selected_names").orEmpty()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = NamesAdapter(names)
    }

    private class NamesAdapter(private val names: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One view type: each row is a new TextView with no layout of its own.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = names[position]
        }

        /**
         * Row count follows the list read once in onCreate.
         */
        override fun getItemCount(): Int = names.size
    }
}
