/*
 * Binds the document_section_container layout by inflating it straight into a caller-supplied
 * parent and then treating that parent as the binding's root. bind then looks for the slider_doc
 * RecyclerView and the title text beneath that root. Unlike the detached-inflate bindings, this
 * one has no no-parent overload, and its root is a plain View with no cast.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

import java.util.Objects;

public final class DocumentSectionContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView sliderDoc;

  @NonNull
  public final TextView title;

  private DocumentSectionContainerBinding(@NonNull View rootView, @NonNull RecyclerView sliderDoc, @NonNull TextView title) {
    this.rootView = rootView;
    this.sliderDoc = sliderDoc;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSectionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory. A null parent fails here with a NullPointerException whose message is
    // "parent", before any inflation starts.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the layout's content to parent and
    // returns parent itself, so the inflated views become children of the caller's container.
    inflater.inflate(R.layout.document_section_container, parent);
    // The parent, not a newly inflated view, is passed as the root, so getRoot returns the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static DocumentSectionContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is slider_doc, then title. The first one absent under the parent is named in
    // the thrown exception.
    missingId: {
      id = R.id.slider_doc;
      RecyclerView sliderDoc = ViewBindings.findChildViewById(rootView, id);
      if (sliderDoc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DocumentSectionContainerBinding(rootView, sliderDoc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
