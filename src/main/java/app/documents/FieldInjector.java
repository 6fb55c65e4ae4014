package app.documents;

import dagger.MembersInjector;

public abstract class FieldInjector implements MembersInjector<DocumentManager> {

  // Injects the repository into the document manager.
  public static void setHandler(DocumentManager instance, DocumentRepository field) {
      // Overwrites any repository already set on the given manager.
      instance.documentsRepository = field;
  }
}
